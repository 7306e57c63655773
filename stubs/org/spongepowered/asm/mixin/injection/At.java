package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Mixin's @At: where in the target method to inject (HEAD only here). */
@Retention(RetentionPolicy.CLASS)
public @interface At {

    String value();
}
