// Stand-in for Minecraft's BlockHitResult: the block a ray stopped in, or the block at its end.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record BlockHitResult(BlockPos getBlockPos) {
}
