package launcher;

import java.io.InputStream;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

// Stands in for Forge's mod launcher: a java agent that weaves Minecraft's classes with Mixin as they load.
public class MixinAgent extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService, ClassFileTransformer {
	private final Map<IPropertyKey, Object> properties = new HashMap<>();
	private IMixinTransformer transformer;

	record Key(String name) implements IPropertyKey {
	}

	public static void premain(String config, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		Mixins.addConfiguration(config);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		MixinAgent service = (MixinAgent) MixinService.getService();
		service.transformer = service.getInternal(IMixinTransformerFactory.class).createTransformer();
		instrumentation.addTransformer(service);
	}

	public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
		// Only classes under net/minecraft/ reach Mixin, and returning null leaves any other class
		// as loaded, whereas Forge's launcher can apply mixins to mod classes too.
		return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
	}

	public String getName() {
		return "MixinAgent";
	}

	public boolean isValid() {
		return true;
	}

	public IClassProvider getClassProvider() {
		return null;
	}

	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	public IClassTracker getClassTracker() {
		return null;
	}

	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	public Collection<String> getPlatformAgents() {
		return List.of();
	}

	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	public InputStream getResourceAsStream(String name) {
		return ClassLoader.getSystemResourceAsStream(name);
	}

	protected ILogger createLogger(String name) {
		return new LoggerAdapterJava(name);
	}

	public ClassNode getClassNode(String name) throws java.io.IOException {
		return getClassNode(name, true, 0);
	}

	public ClassNode getClassNode(String name, boolean runTransformers) throws java.io.IOException {
		return getClassNode(name, runTransformers, 0);
	}

	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws java.io.IOException {
		ClassNode node = new ClassNode();
		// runTransformers is ignored and the node is read from the class file on the system class
		// path, unlike Forge's service, which can return the transformed class.
		new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
		return node;
	}

	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	public <T> T getProperty(IPropertyKey key) {
		return getProperty(key, null);
	}

	public void setProperty(IPropertyKey key, Object value) {
		properties.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) properties.getOrDefault(key, defaultValue);
	}

	public String getPropertyString(IPropertyKey key, String defaultValue) {
		return getProperty(key, defaultValue);
	}
}
