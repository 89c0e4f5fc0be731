/*
 * Turns numbered option lines arriving in chat into a short-lived set of selectable options, then
 * sends an interaction command when the matching number key is pressed. Chat lines enter through
 * onChatMessage or onChatMessageFiltered, are stripped of format codes and matched against
 * optionPattern. A match that also carries a style found by hasFormatting joins pendingOptions and
 * restarts a 240-tick timer. onTick counts that timer down and drops the options when the world,
 * player or network handler changes, while the static onClientTick finds the registered instance
 * and checks the number keys.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2588;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads chat suggestion menus and uses the matching number hotkey.
 */
@Environment(EnvType.CLIENT)
public class ChatOptionSelector implements Feature {

    private static final Logger logger = LoggerFactory.getLogger(XorStringTable.decode(165));
    /**
     * Group 1 of a full match is parsed as the option number, so the pattern must capture digits
     * there.
     */
    private static final Pattern optionPattern = Pattern.compile(XorStringTable.decode(166));
    private static final Pattern formatCodePattern = Pattern.compile(XorStringTable.decode(43));
    @SuppressWarnings("unused")
    private static String lastText;
    private static final int timeoutTicks = 240;
    
    /**
     * A TreeSet keeps the numbers unique and ascending, so a repeated option line just refreshes
     * the timer.
     */
    private final Set<Integer> pendingOptions = new TreeSet<>();
    private boolean enabled = true;
    /**
     * Set by a blank chat line; it lets a list start with a number other than 1, and any unmatched
     * line clears it.
     */
    private boolean expectingFirst = false;
    /**
     * Countdown in ticks, where 0 means no timer is running; at the usual 20 ticks per second, 240
     * ticks is 12 seconds.
     */
    private int ticksLeft = 0;
    /**
     * These three are compared by identity in hasWorldChanged, not with equals.
     */
    private Object lastWorld = null;
    private Object lastPlayer = null;
    private Object lastNetHandler = null;
    
    @Override
    public String getName() {
        return XorStringTable.decode(163);
    }
    
    @Override
    public void enable() {
        enabled = true;
    }
    
    @Override
    public void disable() {
        enabled = false;
        abort();
    }
    
    @Override
    public boolean isEnabled() {
        return enabled;
    }
    
    /**
     * Only lines that were not removed are handled.
     */
    public void onChatMessageFiltered(class_2561 message, boolean removed) {
        if (!removed) {
            handleChatLine(message);
        }
    }
    
    public void onChatMessage(class_2561 message) {
        handleChatLine(message);
    }
    
    /**
     * Static entry point that does nothing until an instance is registered with FeatureRegistry.
     */
    public static void onClientTick(class_310 client) {
        ChatOptionSelector selector = FeatureRegistry.getFeature(ChatOptionSelector.class);
        if (selector != null) {
            selector.sendSelectedOption(client);
        }
    }
    
    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        // The check must run before rememberWorld, or the stored references would always equal the
        // current ones.
        if (hasWorldChanged(client)) {
            abort();
        }
        
        rememberWorld(client);
        
        // Example: an option arrives with ticksLeft 240, and 240 ticks later the options are
        // cleared unless a new option line reset the count.
        if (ticksLeft > 0) {
            ticksLeft--;
            if (ticksLeft == 0) {
                clearOptions();
            }
        }
    }
    
    private void handleChatLine(class_2561 message) {
        if (!enabled) {
            return;
        }
        
        // Trimming here lets a line of only format codes and spaces count as empty.
        String text = stripFormatting(message.getString());
        
        if (text.isEmpty()) {
            expectingFirst = true;
            return;
        }
        
        // A line containing this marker text drops the whole pending list and the blank-line flag.
        if (text.contains(XorStringTable.decode(164))) {
            abort();
            return;
        }
        
        Matcher matcher = optionPattern.matcher(text);
        // A line that does not match, or has no style from hasFormatting, ends the blank-line
        // expectation but keeps options already collected.
        if (!matcher.matches() || !hasFormatting(message, class_2583.field_24360)) {
            expectingFirst = false;
            return;
        }
        
        int option = Integer.parseInt(matcher.group(1));
        
        // Example: with no options and no blank line before it, a lone "3" is ignored; after a
        // blank line "3" is accepted; "1" is always accepted.
        if (!expectingFirst && pendingOptions.isEmpty() && option != 1) {
            return;
        }
        
        // Option 1 always starts a fresh list, so old numbers from an earlier menu don't linger.
        if (option == 1) {
            pendingOptions.clear();
        }
        
        pendingOptions.add(option);
        ticksLeft = timeoutTicks;
        
        expectingFirst = false;
        // Storing the current world here gives the next tick's change check a baseline taken when
        // the list was built.
        rememberWorld(class_310.method_1551());
    }
    
    private void sendSelectedOption(class_310 client) {
        if (!enabled) {
            return;
        }
        
        if (!canSelect(client)) {
            return;
        }
        
        // Index i stands for option i + 1, so keys[0] selects option 1, and options above the
        // array length can never be picked.
        class_304[] keys = client.field_1690.field_1852;
        
        for (int i = 0; i < keys.length; i++) {
            int option = i + 1;
            if (pendingOptions.contains(option)) {
                boolean wasPressed = false;
                // Every queued press is drained so leftover presses of the same key don't fire
                // again on a later tick.
                while (keys[i].method_1436()) {
                    wasPressed = true;
                }
                
                if (wasPressed) {
                    // The options are cleared even when no network handler is present and no
                    // command is sent.
                    if (client.method_1562() != null) {
                        client.method_1562().method_45730("interactions useoption " + option);
                    }
                    clearOptions();
                    return;
                }
            }
        }
    }
    
    private boolean canSelect(class_310 client) {
        // Selection needs a player, no value in field_1755, and at least one pending option.
        return client.field_1724 != null && client.field_1755 == null && !pendingOptions.isEmpty();
    }
    
    private boolean hasWorldChanged(class_310 client) {
        // With nothing pending there is nothing to lose, so no comparison is made.
        if (pendingOptions.isEmpty()) {
            return false;
        }
        
        class_638 world = client.field_1687;
        class_746 player = client.field_1724;
        class_634 handler = client.method_1562();
        
        // Any one of the three missing counts as a change, so the options are dropped when any of
        // them becomes null.
        if (world == null || player == null || handler == null) {
            return true;
        }
        
        // A null stored reference, as before the first rememberWorld, never counts as a change.
        return (lastWorld != null && world != lastWorld) ||
               (lastPlayer != null && player != lastPlayer) ||
               (lastNetHandler != null && handler != lastNetHandler);
    }
    
    private void rememberWorld(class_310 client) {
        lastWorld = client.field_1687;
        lastPlayer = client.field_1724;
        lastNetHandler = client.method_1562();
    }
    
    /**
     * Unlike clearOptions, which is used for timeouts and after a selection, this also clears the
     * blank-line flag.
     */
    private void abort() {
        clearOptions();
        expectingFirst = false;
    }
    
    private void clearOptions() {
        pendingOptions.clear();
        ticksLeft = 0;
    }
    
    /**
     * Merges the component's own style over the inherited one, checks the merged style with
     * method_10969, then recurses into translatable arguments and siblings with the merged style.
     * A style set on a parent therefore counts for its children; the first hit returns true.
     */
    private boolean hasFormatting(class_2561 component, class_2583 inherited) {
        class_2583 effective = component.method_10866().method_27702(inherited);
        
        if (effective.method_10969() != null) {
            return true;
        }
        
        if (component.method_10851() instanceof class_2588 translatable) {
            for (Object arg : translatable.method_11023()) {
                if (arg instanceof class_2561 argComponent && hasFormatting(argComponent, effective)) {
                    return true;
                }
            }
        }
        
        for (class_2561 sibling : component.method_10855()) {
            if (hasFormatting(sibling, effective)) {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * The trim keeps surrounding spaces from breaking optionPattern.matches() and the empty-line
     * check.
     */
    private String stripFormatting(String text) {
        return formatCodePattern.matcher(text).replaceAll(XorStringTable.decode(42)).trim();
    }
}
