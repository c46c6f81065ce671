/*
 * Returns true only when stamina_bar_overlay exceeds 150, so 150 gives false and 150.1 gives true.
 * A null entity gives false as well.
 */
package net.quatabex.procedures;

import net.minecraft.world.entity.Entity;
import net.quatabex.network.QuataBexModVariables;

public class Overlaystamina15Procedure {

	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QuataBexModVariables.PlayerVariables())).stamina_bar_overlay <= 150)) {
			return false;
		}
		return true;
	}

}
