// Stand-in for Minecraft's Level: a map of blocks (air where none is set: stone, water or flowing_water) and a ray cast over it.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
	private final Map<BlockPos, String> blocks = new HashMap<>();

	public String getBlock(BlockPos pos) {
		return blocks.getOrDefault(pos, "air");
	}

	public void setBlock(BlockPos pos, String block) {
		blocks.put(pos, block);
	}

	public FluidState getFluidState(BlockPos pos) {
		String block = getBlock(pos);
		return new FluidState(block.endsWith("water"));
	}

	/** Steps along the ray: stone stops it, and a water source does when the context asks for sources. */
	public BlockHitResult clip(ClipContext context) {
		Vec3 ray = context.to().subtract(context.from());
		for (int step = 0; step <= 1000; step++) {
			BlockPos pos = BlockPos.containing(context.from().add(ray.scale(step / 1000.0)));
			String block = getBlock(pos);
			if (block.equals("stone") || block.equals("water") && context.fluid() == ClipContext.Fluid.SOURCE_ONLY) {
				return new BlockHitResult(pos);
			}
		}
		// A miss looks like a hit here; Minecraft marks it MISS.
		return new BlockHitResult(BlockPos.containing(context.to()));
	}
}
