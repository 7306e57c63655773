/*
 * Rewrites the compiled target class files in the given build folder once, after compilation,
 * where Mixin transforms classes in memory as they load; each listed mixin's non-shadow methods
 * are copied into its targets, and injected handlers are called from the start of the matching
 * methods.
 */
package org.spongepowered.asm.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.MethodRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Stand-in for Mixin's transformer, run on the build's classes folder: reads the mixin configs
 * that fabric.mod.json names and merges each mixin into its target class, as Mixin does at class
 * load. It supports what the mod's mixins use: {@code @Inject} at {@code HEAD}, cancellable, with
 * CallbackInfo or CallbackInfoReturnable, on instance and static targets named by name or by name
 * and descriptor, and {@code @Shadow} fields and methods. A class already woven is left alone.
 */
public final class Weaver {

    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String SHADOW = "Lorg/spongepowered/asm/mixin/Shadow;";
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";
    private static final String CALLBACK_INFO = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
    private static final String CALLBACK_INFO_RETURNABLE = "org/spongepowered/asm/mixin/injection/callback/CallbackInfoReturnable";
    /** Box class names by ASM type sort. */
    private static final String[] BOXES = {"Void", "Boolean", "Character", "Byte", "Short", "Integer", "Float", "Long", "Double"};

    private Weaver() {
    }

    public static void main(String[] args) throws IOException {
        Path classes = Path.of(args[0]);
        JsonObject mod = JsonParser.parseString(Files.readString(classes.resolve("fabric.mod.json"))).getAsJsonObject();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = JsonParser.parseString(Files.readString(classes.resolve(config.getAsString()))).getAsJsonObject();
            String pkg = mixins.get("package").getAsString().replace('.', '/');
            // The client and server lists are woven exactly like the common list, whereas Mixin
            // applies each of them only on its own side.
            for (String side : new String[] {"mixins", "client", "server"}) {
                if (!mixins.has(side)) continue;
                for (JsonElement name : mixins.getAsJsonArray(side)) {
                    apply(classes, pkg + "/" + name.getAsString().replace('.', '/'));
                }
            }
        }
    }

    private static void apply(Path classes, String mixinName) throws IOException {
        ClassNode mixin = read(classes.resolve(mixinName + ".class"));
        AnnotationNode annotation = find(mixin.invisibleAnnotations, MIXIN);
        if (annotation == null) throw new IllegalStateException(mixinName + " has no @Mixin");
        for (Object target : (List<?>) value(annotation, "value", null)) {
            Path file = classes.resolve(((Type) target).getInternalName() + ".class");
            ClassNode node = read(file);
            if (weave(mixin, node)) {
                ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
                node.accept(writer);
                Files.write(file, writer.toByteArray());
                System.out.println("[Mixin] " + mixinName + " -> " + node.name);
            }
        }
    }

    /** Copies the mixin's own methods into the target and injects the handlers; false if already woven. */
    private static boolean weave(ClassNode mixin, ClassNode target) {
        List<MethodNode> own = new ArrayList<>();
        for (MethodNode method : mixin.methods) {
            // Only methods are carried over here: fields and interfaces declared on the mixin are
            // not added to the target, though Mixin merges them.
            if (!method.name.startsWith("<") && find(method.invisibleAnnotations, SHADOW) == null) own.add(method);
        }
        for (MethodNode method : own) {
            for (MethodNode existing : target.methods) {
                if (existing.name.equals(method.name) && existing.desc.equals(method.desc)) return false;
            }
        }
        SimpleRemapper remapper = new SimpleRemapper(mixin.name, target.name);
        List<MethodNode> targetMethods = new ArrayList<>(target.methods);
        for (MethodNode method : own) {
            MethodNode copy = new MethodNode(method.access, method.name, method.desc, method.signature,
                    method.exceptions.toArray(new String[0]));
            method.accept(new MethodRemapper(copy, remapper));
            target.methods.add(copy);
            AnnotationNode inject = find(method.invisibleAnnotations, INJECT);
            if (inject != null) inject(target, targetMethods, copy, inject);
        }
        return true;
    }

    private static void inject(ClassNode target, List<MethodNode> targetMethods, MethodNode handler, AnnotationNode inject) {
        boolean cancellable = (Boolean) value(inject, "cancellable", Boolean.FALSE);
        for (Object at : (List<?>) value(inject, "at", List.of())) {
            Object where = value((AnnotationNode) at, "value", null);
            // Mixin accepts many injection points, but any point other than HEAD stops the build
            // here.
            if (!"HEAD".equals(where)) throw new IllegalStateException("Only @At(\"HEAD\") is supported, not " + where);
        }
        for (Object spec : (List<?>) value(inject, "method", List.of())) {
            String name = (String) spec;
            String desc = null;
            int paren = name.indexOf('(');
            if (paren >= 0) {
                desc = name.substring(paren);
                name = name.substring(0, paren);
            }
            boolean found = false;
            for (MethodNode method : targetMethods) {
                if (method.name.equals(name) && (desc == null || method.desc.equals(desc))) {
                    method.instructions.insert(callHandler(target, method, handler, cancellable));
                    found = true;
                }
            }
            if (!found) throw new IllegalStateException("No method " + spec + " in " + target.name);
        }
    }

    /** The code put at the head of {@code method}: builds the callback info, calls the handler, returns if cancelled. */
    private static InsnList callHandler(ClassNode target, MethodNode method, MethodNode handler, boolean cancellable) {
        Type returnType = Type.getReturnType(method.desc);
        boolean returnable = returnType.getSort() != Type.VOID;
        String info = returnable ? CALLBACK_INFO_RETURNABLE : CALLBACK_INFO;
        int infoSlot = method.maxLocals++;

        InsnList code = new InsnList();
        code.add(new TypeInsnNode(Opcodes.NEW, info));
        code.add(new InsnNode(Opcodes.DUP));
        code.add(new LdcInsnNode(method.name));
        code.add(new InsnNode(cancellable ? Opcodes.ICONST_1 : Opcodes.ICONST_0));
        code.add(new MethodInsnNode(Opcodes.INVOKESPECIAL, info, "<init>", "(Ljava/lang/String;Z)V", false));
        code.add(new VarInsnNode(Opcodes.ASTORE, infoSlot));

        int slot = 0;
        if ((method.access & Opcodes.ACC_STATIC) == 0) code.add(new VarInsnNode(Opcodes.ALOAD, slot++));
        for (Type arg : Type.getArgumentTypes(method.desc)) {
            code.add(new VarInsnNode(arg.getOpcode(Opcodes.ILOAD), slot));
            slot += arg.getSize();
        }
        code.add(new VarInsnNode(Opcodes.ALOAD, infoSlot));
        boolean staticHandler = (handler.access & Opcodes.ACC_STATIC) != 0;
        code.add(new MethodInsnNode(staticHandler ? Opcodes.INVOKESTATIC : Opcodes.INVOKESPECIAL,
                target.name, handler.name, handler.desc, false));

        if (cancellable) {
            LabelNode proceed = new LabelNode();
            code.add(new VarInsnNode(Opcodes.ALOAD, infoSlot));
            code.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, CALLBACK_INFO, "isCancelled", "()Z", false));
            code.add(new JumpInsnNode(Opcodes.IFEQ, proceed));
            if (returnable) {
                code.add(new VarInsnNode(Opcodes.ALOAD, infoSlot));
                code.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, CALLBACK_INFO_RETURNABLE, "getReturnValue", "()Ljava/lang/Object;", false));
                unbox(code, returnType);
            }
            code.add(new InsnNode(returnType.getOpcode(Opcodes.IRETURN)));
            code.add(proceed);
        }
        return code;
    }

    /** Casts the returned Object back to the target's return type, unboxing a primitive. */
    private static void unbox(InsnList code, Type type) {
        if (type.getSort() >= Type.ARRAY) {
            code.add(new TypeInsnNode(Opcodes.CHECKCAST, type.getSort() == Type.ARRAY ? type.getDescriptor() : type.getInternalName()));
            return;
        }
        String box = "java/lang/" + BOXES[type.getSort()];
        code.add(new TypeInsnNode(Opcodes.CHECKCAST, box));
        code.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, box, type.getClassName() + "Value", "()" + type.getDescriptor(), false));
    }

    private static ClassNode read(Path file) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(file)).accept(node, 0);
        return node;
    }

    private static AnnotationNode find(List<AnnotationNode> annotations, String desc) {
        if (annotations == null) return null;
        for (AnnotationNode annotation : annotations) {
            if (annotation.desc.equals(desc)) return annotation;
        }
        return null;
    }

    private static Object value(AnnotationNode annotation, String name, Object fallback) {
        if (annotation.values == null) return fallback;
        for (int i = 0; i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) return annotation.values.get(i + 1);
        }
        return fallback;
    }
}
