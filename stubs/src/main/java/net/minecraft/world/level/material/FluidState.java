// Stand-in for Minecraft's FluidState: water (a source or flowing) or no fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public record FluidState(boolean water) {
	public BlockState createLegacyBlock() {
		return new BlockState(water ? Blocks.WATER : Blocks.AIR);
	}
}
