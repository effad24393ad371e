/* Stand-in for Forge's ParallelDispatchEvent: a setup event whose queued work the loader runs on the main thread once listeners return. */
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        return new CompletableFuture<>();
    }

    /** Runs the queued work, as the loader does after the event. */
    public void runQueuedWork() { work.forEach(Runnable::run); }
}
