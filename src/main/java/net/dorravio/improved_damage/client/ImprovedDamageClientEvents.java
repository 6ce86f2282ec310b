/*
 * Registers the client-side hooks: a durability line added to item tooltips and a key binding that
 * opens the configuration screen. It also installs the self-test driver when SelfTest.ENABLED is
 * set. Both hooks read ImprovedDamageConfiguration or open its screen at the moment they run, so a
 * change made in that screen shows on the next tooltip.
 */
package net.dorravio.improved_damage.client;

import com.mojang.blaze3d.platform.InputConstants;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.event.events.client.ClientTooltipEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import net.dorravio.improved_damage.SelfTest;
import net.dorravio.improved_damage.configuration.ImprovedDamageConfiguration;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

public class ImprovedDamageClientEvents {

    public static final KeyMapping CONFIG_KEY = new KeyMapping(
            "key.improved_damage.config",
            InputConstants.Type.KEYSYM,
            InputConstants.f_84822_.m_84873_(),
            "key.categories.misc");

    private static void registerConfigKey() {
        KeyMappingRegistry.register(CONFIG_KEY);
        ClientTickEvent.CLIENT_POST.register(client -> {
            // Drains every press queued since the previous tick. Each press opens a screen,
            // passing whatever screen is showing at that moment as the one to return to.
            while (CONFIG_KEY.m_90859_()) {
                client.m_91152_(new ImprovedDamageConfigScreen(client.f_91080_));
            }
        });
    }

    private static void registerTooltip() {
        ClientTooltipEvent.ITEM.register((stack, lines, flag) -> {
            if (!ImprovedDamageConfiguration.ENABLE_TOOLTIP || !stack.m_41763_()) return;
            MutableComponent component = Component.m_237115_("item.improved_damage.durability").m_130946_(": ").m_130940_(ChatFormatting.GRAY);
            int max = stack.m_41776_();
            int damage = stack.m_41773_();
            int current = max - damage;
            // With max 250: damage 0 shows 250 in gray. Damage 100 shows 150 in the colour from
            // the stack's m_150949_ value, followed by /250. Damage of 250 or more shows the
            // broken text in red.
            if (damage == 0)
                component.m_7220_(Component.m_237113_(String.valueOf(max)).m_130940_(ChatFormatting.GRAY));
            else if (current <= 0)
                component.m_7220_(Component.m_237115_("item.improved_damage.broken").m_130940_(ChatFormatting.RED));
            else
                component.m_7220_(Component.m_237113_(String.valueOf(current)).m_130948_(Style.f_131099_.m_178520_(stack.m_150949_())))
                        .m_7220_(Component.m_237113_("/" + max).m_130940_(ChatFormatting.GRAY));
            lines.add(component);
        });
    }

    public static void clientLoad() {
        registerTooltip();
        registerConfigKey();
        if (SelfTest.ENABLED) SelfTestClient.install();
    }
}
