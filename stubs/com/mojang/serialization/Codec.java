package com.mojang.serialization;

/** Stand-in for DataFixerUpper's Codec: only the constant the mod names (nothing is serialised here). */
public interface Codec<A> {

    Codec<Integer> INT = new Codec<>() {
    };
}
