/*
 * Returns true only when the entity's thirst_bar_overlay is above 0, so a value of 0 or less gives
 * false, as does a null entity.
 */
package net.quatabex.procedures;

import net.minecraft.world.entity.Entity;
import net.quatabex.network.QuataBexModVariables;

public class Overlaythirst0Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QuataBexModVariables.PlayerVariables())).thirst_bar_overlay <= 0) {
			return false;
		}
		return true;
	}
}
