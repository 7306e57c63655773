package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's StructureAccessor: the structure starts placed in a world. */
public final class class_5138 {

    public final List<class_3449> starts = new ArrayList<>();

    public class_3449 method_28388(class_2338 pos, class_3195 structure) {
        for (class_3449 start : starts) {
            if (start.contains(structure, pos)) return start;
        }
        return class_3449.field_16713;
    }
}
