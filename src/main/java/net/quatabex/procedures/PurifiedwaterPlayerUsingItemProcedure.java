/*
 * Updates the entity's thirst variables. When thirstbarsaturation is 0, thirst_bar_overlay rises
 * by 50, and thirstbarsaturation becomes 1 once the overlay reaches 240. Afterwards, any overlay
 * below 240 sets thirstbarsaturation back to 0. Each write syncs the player's variables.
 */
package net.quatabex.procedures;

import net.minecraft.world.entity.Entity;
import net.quatabex.network.QuataBexModVariables;

public class PurifiedwaterPlayerUsingItemProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QuataBexModVariables.PlayerVariables())).thirstbarsaturation == 0) {
			{
				// The current overlay is read before adding, so 200 becomes 250; if the capability
				// is absent, ifPresent skips the write.
				double _setval = (entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new QuataBexModVariables.PlayerVariables())).thirst_bar_overlay + 50;
				entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.thirst_bar_overlay = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if ((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new QuataBexModVariables.PlayerVariables())).thirst_bar_overlay >= 240) {
				{
					double _setval = 1;
					entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.thirstbarsaturation = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// This check runs even when the first branch was skipped, so an overlay under 240 clears
		// the flag whatever its earlier value was.
		if ((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QuataBexModVariables.PlayerVariables())).thirst_bar_overlay < 240) {
			{
				double _setval = 0;
				entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.thirstbarsaturation = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
