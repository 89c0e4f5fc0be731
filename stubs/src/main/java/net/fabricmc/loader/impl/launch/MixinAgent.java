// Stand-in for Fabric Loader's launcher: a Java agent that boots the real Mixin library and weaves classes as they load.
package net.fabricmc.loader.impl.launch;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
        "org/objectweb/asm/", "com/google/common/", "net/fabricmc/loader/impl/launch/", "org/junit/", "org/apache/maven/surefire/"};
    /** Bytes that make the JVM refuse a class whose weaving failed (it would otherwise load it unwoven). */
    private static final byte[] BROKEN = {(byte) 0xCA, (byte) 0xFE, (byte) 0xBA, (byte) 0xBE};

    public static void premain(String args, Instrumentation inst) throws Exception {
        System.setProperty("mixin.service", MixinHostService.class.getName());
        System.setProperty("mixin.bootstrapService", MixinHostService.Bootstrap.class.getName());
        MixinBootstrap.init();
        // the mod's classes are Java 17 (Mixin defaults to JAVA_13 unless its launcher raises it)
        MixinEnvironment.CompatibilityLevel.MAX_SUPPORTED = MixinEnvironment.CompatibilityLevel.JAVA_17;
        for (String config : FabricLoader.modJsonEntries("mixins", null)) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinHostService.transformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || skipped(name)) return null;
                try {
                    String dotted = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    MixinHostService.LOADED.add(dotted);
                    return out;
                } catch (Throwable t) {
                    System.err.println("[mixin-agent] weaving " + name + " failed:");
                    t.printStackTrace();
                    return BROKEN;
                }
            }
        });
    }

    private static boolean skipped(String name) {
        for (String prefix : SKIPPED) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }
}
