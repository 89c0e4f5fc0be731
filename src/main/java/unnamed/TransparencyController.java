package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10038;
import net.minecraft.class_11659;
import net.minecraft.class_11788;
import net.minecraft.class_8113;

@Environment(EnvType.CLIENT)
public class TransparencyController implements Feature
{
    private static final float DEFAULT_OPACITY = 0.35F;

    private final Map<class_10038, Float> entityAlphas = Collections.synchronizedMap(new WeakHashMap<>());
    private final Map<Object, Float> itemAlphas = Collections.synchronizedMap(new WeakHashMap<>());
    private boolean enabled = true;
    private boolean pendingRefresh = false;
    private ConfigManager state;

    @Override
    public String getName()
    {
        return XorStringTable.decode(239);
    }

    @Override
    public void enable()
    {
        this.enabled = true;
        this.state = ConfigManager.load();
    }

    @Override
    public void disable()
    {
        this.enabled = false;
        this.clearAlphas();
    }

    @Override
    public boolean isEnabled()
    {
        return this.enabled;
    }

    @Override
    public void onTick()
    {
        // While the feature is in effect, remember to drop cached alphas once it stops being so
        if (this.enabled && (!this.isActive() || DebugModeToggle.isDebugMode()))
        {
            this.pendingRefresh = true;
            return;
        }

        if (this.pendingRefresh)
        {
            this.clearAlphas();
        }

        this.pendingRefresh = false;
    }

    public static void recordAlpha(class_8113.class_8122 state, class_10038 key)
    {
        TransparencyController controller = FeatureRegistry.getFeature(TransparencyController.class);
        if (controller != null)
        {
            controller.storeAlpha(state, key);
        }
    }

    public static class_11659 wrapState(class_10038 key, class_11659 queue)
    {
        TransparencyController controller = FeatureRegistry.getFeature(TransparencyController.class);
        if (controller == null)
        {
            return queue;
        }

        return controller.applyAlpha(key, queue);
    }

    public static float getAlphaFor(Object owner)
    {
        TransparencyController controller = FeatureRegistry.getFeature(TransparencyController.class);
        if (controller == null)
        {
            return 1.0F;
        }

        return controller.removeItemAlpha(owner);
    }

    public float getOpacity()
    {
        ConfigManager.TransparencyRule override = this.findOverride();
        return override == null ? DEFAULT_OPACITY : override.alpha;
    }

    public void setOpacity(float value)
    {
        ConfigManager.TransparencyRule override = this.getOrCreateOverride();
        if (override == null)
        {
            return;
        }

        override.alpha = Math.max(0.0F, Math.min(1.0F, value));
        this.markStateDirty();
        this.clearAlphas();
    }

    public void reset()
    {
        this.state = ConfigManager.load();
        this.clearAlphas();
    }

    public String describe()
    {
        return ConfigManager.getConfigPath().toString();
    }

    private void storeAlpha(class_8113.class_8122 state, class_10038 key)
    {
        float alpha = this.computeAlpha(state);
        if (alpha >= 0.999F)
        {
            this.entityAlphas.remove(key);
            return;
        }

        this.entityAlphas.put(key, alpha);
    }

    private class_11659 applyAlpha(class_10038 key, class_11659 delegate)
    {
        Float alpha = this.entityAlphas.get(key);
        if (alpha == null || alpha >= 0.999F)
        {
            return delegate;
        }

        return new ItemRenderDelegate(delegate, alpha, this);
    }

    private float computeAlpha(class_8113.class_8122 state)
    {
        if (!this.enabled)
        {
            return 1.0F;
        }

        this.ensureState();
        if (this.state == null)
        {
            return 1.0F;
        }

        if (this.state.debugModeOnly && !DebugModeToggle.isDebugMode())
        {
            return 1.0F;
        }

        List<DisplayedItem> stacks = EquipmentUtil.getEntries(state);
        if (stacks.isEmpty())
        {
            return 1.0F;
        }

        for (ConfigManager.TransparencyRule rule : this.state.rules)
        {
            if (rule == null || !rule.enabled || rule.pattern == null || rule.pattern.isBlank())
            {
                continue;
            }

            for (DisplayedItem entry : stacks)
            {
                if (this.matches(rule, entry))
                {
                    return rule.alpha;
                }
            }
        }

        return 1.0F;
    }

    void storeItemAlpha(class_11788 queue, float alpha)
    {
        if (alpha >= 0.999F)
        {
            return;
        }

        List<?> states = queue.method_73522();
        if (states.isEmpty())
        {
            return;
        }

        Object owner = states.get(states.size() - 1);
        this.itemAlphas.put(owner, alpha);
    }

    private float removeItemAlpha(Object owner)
    {
        Float alpha = this.itemAlphas.remove(owner);
        return alpha == null ? 1.0F : alpha;
    }

    private void clearAlphas()
    {
        this.entityAlphas.clear();
        this.itemAlphas.clear();
    }

    private boolean isActive()
    {
        this.ensureState();
        return this.state == null || this.state.debugModeOnly;
    }

    private void ensureState()
    {
        if (this.state == null)
        {
            this.state = ConfigManager.load();
        }
    }

    private void markStateDirty()
    {
        if (this.state != null)
        {
            this.state.save();
        }
    }

    private ConfigManager.TransparencyRule getOrCreateOverride()
    {
        this.ensureState();
        if (this.state == null)
        {
            return null;
        }

        ConfigManager.TransparencyRule existing = this.findOverride();
        if (existing != null)
        {
            return existing;
        }

        ConfigManager.TransparencyRule created = ConfigManager.createDefaultRule();
        this.state.rules.add(0, created);
        this.state.save();
        return created;
    }

    private ConfigManager.TransparencyRule findOverride()
    {
        this.ensureState();
        if (this.state == null)
        {
            return null;
        }

        return this.state.findRule(XorStringTable.decode(233), XorStringTable.decode(234));
    }

    private boolean matches(ConfigManager.TransparencyRule rule, DisplayedItem entry)
    {
        if (!entry.isEnabled())
        {
            return false;
        }

        String target = rule.matchTarget.toLowerCase(Locale.ROOT);
        String subject;
        if (target.equals(XorStringTable.decode(236)))
        {
            subject = entry.getId().toString();
        }
        else if (target.equals(XorStringTable.decode(237)))
        {
            subject = entry.getDisplayName();
        }
        else if (target.equals(XorStringTable.decode(233)))
        {
            subject = entry.getName();
        }
        else
        {
            subject = entry.getName();
        }

        return this.matchesPattern(rule.pattern, subject);
    }

    // Converts a glob pattern ('*' and '?') into an anchored regex and matches the subject against it
    private boolean matchesPattern(String pattern, String subject)
    {
        StringBuilder regex = new StringBuilder(pattern.length() * 2);
        regex.append('^');
        for (int i = 0; i < pattern.length(); ++i)
        {
            char c = pattern.charAt(i);
            switch (c)
            {
                case '*'
                -> regex.append(XorStringTable.decode(240));
                case '?'
                -> regex.append('.');
                case '.', '+', '-', '(', ')', '^', '$', '|', '{', '}', '[', ']', '\\'
                -> regex.append('\\').append(c);
                default
                -> regex.append(c);
            }
        }

        regex.append('$');
        return subject.matches(regex.toString());
    }
}
