/*
 * Returns true only when the entity's stamina_bar_overlay is above 10. A value of exactly 10,
 * anything lower or a null entity gives false.
 */
package net.quatabex.procedures;

import net.minecraft.world.entity.Entity;
import net.quatabex.network.QuataBexModVariables;

public class Overlaystamina1Procedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QuataBexModVariables.PlayerVariables())).stamina_bar_overlay <= 10)) {
			return false;
		}
		return true;
	}

}
