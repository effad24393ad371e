/* Stand-in for Minecraft's Prediction: whether a client predicts an action or the server alone does it. */
package net.minecraft.util;

public enum Prediction { SERVER_ONLY, PREDICTED }
