/*
 * Returns true only when stamina_bar_overlay is above 0. A null entity, a value of zero or any
 * negative value gives false.
 */
package net.quatabex.procedures;

import net.minecraft.world.entity.Entity;
import net.quatabex.network.QuataBexModVariables;

public class Overlaystamina0Procedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QuataBexModVariables.PlayerVariables())).stamina_bar_overlay <= 0)) {
			return false;
		}
		return true;
	}

}
