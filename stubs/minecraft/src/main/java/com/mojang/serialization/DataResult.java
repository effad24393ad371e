/* Stand-in for DataFixerUpper's DataResult: a value or an error message. */
package com.mojang.serialization;

import java.util.Optional;

public final class DataResult<R> {
    private final R value;
    private final String error;

    private DataResult(R value, String error) { this.value = value; this.error = error; }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    /**
     * Unlike the real class, an error here never carries a partial result.
     */
    public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }

    public Optional<R> result() { return error == null ? Optional.ofNullable(value) : Optional.empty(); }
    public R getOrThrow() { if (error != null) throw new IllegalStateException(error); return value; }
}
