// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
