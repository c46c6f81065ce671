/*
 * Returns true only when the entity's thirst_bar_overlay exceeds 110, so a value of 110 gives
 * false and 111 gives true; a null entity gives false.
 */
package net.quatabex.procedures;

import net.minecraft.world.entity.Entity;
import net.quatabex.network.QuataBexModVariables;

public class Overlaythirst11Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QuataBexModVariables.PlayerVariables())).thirst_bar_overlay <= 110) {
			return false;
		}
		return true;
	}
}
