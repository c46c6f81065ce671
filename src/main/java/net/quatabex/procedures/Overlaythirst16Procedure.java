/*
 * Returns true only when the entity's thirst_bar_overlay exceeds 160, so a value of 160 gives
 * false and 161 gives true; a null entity gives false.
 */
package net.quatabex.procedures;

import net.minecraft.world.entity.Entity;
import net.quatabex.network.QuataBexModVariables;

public class Overlaythirst16Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QuataBexModVariables.PlayerVariables())).thirst_bar_overlay <= 160) {
			return false;
		}
		return true;
	}
}
