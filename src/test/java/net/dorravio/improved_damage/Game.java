package net.dorravio.improved_damage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import host.Host;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** Starts the mod through the host example, in this JVM or in a new one as the README's commands do. */
final class Game {
    static Path folder;

    /** Once per JVM (each test class has its own), with a game folder of its own. */
    static void start(String loader, boolean client) throws Exception {
        folder = Files.createTempDirectory("game");
        System.setProperty("host.gameDir", folder.toString());
        Host.start(loader, client);
    }

    /** Runs the host as the README's start command does and returns what it printed. */
    static String run(Path gameDir, String loader, String side, String... properties) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-javaagent:target/agent-agent.jar", "-Djava.awt.headless=true", "-Dhost.gameDir=" + gameDir));
        command.addAll(List.of(properties));
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), "host.Host", loader, side));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return out;
    }

    /** A survival player with 30 levels, holding the stack. */
    static Player player(Level level, ItemStack held) {
        Player player = new ServerPlayer(level, BlockPos.f_121853_, 0, new GameProfile(UUID.randomUUID(), "tester"));
        player.f_36078_ = 30;
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        return player;
    }

    /** A stack at the damage, marked broken at the maximum. */
    static ItemStack worn(Item item, int damage) {
        ItemStack stack = new ItemStack(item);
        stack.m_41721_(damage);
        if (damage >= stack.m_41776_()) ImprovedDamage.setBroken(stack, true);
        return stack;
    }

    /** A right-click on the block's top face. */
    static InteractionResult use(Player player, Level level, BlockPos pos) {
        return ServerPlayerGameMode.useItemOn(player, level, InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.UP));
    }
}
