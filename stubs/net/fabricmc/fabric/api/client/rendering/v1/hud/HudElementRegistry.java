package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/** Stand-in for Fabric API's HudElementRegistry: the added elements, drawn in order (vanilla's own draw nothing here). */
public final class HudElementRegistry {

    private static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() {
    }

    public static void attachElementBefore(class_2960 beforeThis, class_2960 identifier, HudElement element) {
        ELEMENTS.put(identifier, element);
    }

    /** Draws the HUD, as the game does every frame. */
    public static void render(class_332 context, class_9779 tickCounter) {
        for (HudElement element : ELEMENTS.values()) element.render(context, tickCounter);
    }
}
