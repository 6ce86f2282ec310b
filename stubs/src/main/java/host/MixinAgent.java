// Stand-in for a mod loader's mixin support: a Java agent applying the mod's mixins with the real Mixin library.
package host;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Stand-in for a loader's mixin support: a Java agent that applies the mod's mixins to the game's classes as they load, with the real Mixin library. */
public final class MixinAgent implements ClassFileTransformer {
    private static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation instrumentation) {
        instrumentation.addTransformer(new MixinAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (name == null || !name.startsWith("net/minecraft/")) return null;
        try {
            String className = name.replace('/', '.');
            return transformer().transformClassBytes(className, className, bytes);
        } catch (Throwable failure) {
            // The JVM drops what a transformer throws: print it and hand back bytes that cannot load.
            failure.printStackTrace();
            return new byte[0];
        }
    }

    private static synchronized IMixinTransformer transformer() throws ReflectiveOperationException {
        if (transformer == null) {
            // A mixin whose target class is missing fails, as one whose target method is missing does.
            System.setProperty("mixin.debug.strict.targets", "true");
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide("client".equals(System.getProperty("host.side")) ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
            Mixins.addConfiguration("improved_damage.mixins.json");
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = MixinServiceHost.createTransformer();
        }
        return transformer;
    }
}
