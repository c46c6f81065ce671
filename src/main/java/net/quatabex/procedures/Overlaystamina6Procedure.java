/*
 * Returns true only for a stamina_bar_overlay strictly above 60. Without the capability, default
 * PlayerVariables are read. A null entity gives false.
 */
package net.quatabex.procedures;

import net.minecraft.world.entity.Entity;
import net.quatabex.network.QuataBexModVariables;

public class Overlaystamina6Procedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QuataBexModVariables.PlayerVariables())).stamina_bar_overlay <= 60)) {
			return false;
		}
		return true;
	}

}
