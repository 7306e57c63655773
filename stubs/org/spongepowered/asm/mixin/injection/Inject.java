package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for Mixin's @Inject: a handler called inside the target method. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Inject {

    /** Target method names, each optionally followed by its descriptor. */
    String[] method();

    At[] at();

    boolean cancellable() default false;
}
