package net.minecraft;

/** Stand-in for Minecraft's DamageType (only its registry keys are used). */
public final class class_8110 {

    private class_8110() {
    }
}
