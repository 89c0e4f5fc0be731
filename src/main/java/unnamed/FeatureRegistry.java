/*
 * Keeps one static list of features in registration order. register adds a feature and enables it,
 * getFeature returns the first instance of the requested class, and tick calls onTick on each
 * feature that is currently enabled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** 特性生命周期管理：注册、枚举、按类型查找、通知启用的特性重置。 */
@Environment(EnvType.CLIENT)
public class FeatureRegistry {
	private static final List<Feature> features = new ArrayList<>();

	/** 注册特性并立即启用。 */
	public static void register(Feature feature) {
		// There is no duplicate check, so registering one instance twice lists it twice and
		// enables it twice.
		features.add(feature);
		feature.enable();
	}

	public static List<Feature> getFeatures() {
		return features;
	}

	/** 按类型查找已注册的特性（找不到返回 null） */
	public static <T extends Feature> T getFeature(Class<T> clazz) {
		for (Feature f : features) {
			if (clazz.isInstance(f)) {
				return (T) f;
			}
		}
		return null;
	}

	/** 通知所有启用的特性执行 onTick()。 */
	public static void tick() {
		for (Feature feature : features) {
			if (feature.isEnabled()) {
				feature.onTick();
			}
		}
	}
}
