/*
 * Updates an entity's synced thirst values for dirty water. While thirstbarsaturation is 0,
 * thirst_bar_overlay rises by 50, and saturation becomes 1 once the overlay reaches 240. When
 * water_inflicts_poison is set, a living entity may also get a mob effect lasting 120 ticks at
 * amplifier 1.
 */
package net.quatabex.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.quatabex.network.QuataBexModVariables;

public class DirtywaterProcedure {

	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		//thirstbarsaturation is reset to 0 while the overlay stays below 240.
		double newOverlay;

		// Without the capability, orElse gives fresh defaults to read and ifPresent writes
		// nothing, so the player values stay as they are.
		if (((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QuataBexModVariables.PlayerVariables())).thirstbarsaturation == 0)) {
			{
				newOverlay = ((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new QuataBexModVariables.PlayerVariables())).thirst_bar_overlay + 50);
				entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
					capability.thirst_bar_overlay = newOverlay;
					capability.syncPlayerVariables(entity);
				});
			}
			// This reads the value again after the write. An overlay of 200 becomes 250 and sets
			// saturation to 1, while an overlay of 100 becomes 150 and saturation stays 0.
			if (((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new QuataBexModVariables.PlayerVariables())).thirst_bar_overlay >= 240)) {
				{
					double _setval = 1;
					entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
						capability.thirstbarsaturation = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// This runs even when saturation was already nonzero, so any overlay under 240 ends with
		// saturation 0.
		if ((entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new QuataBexModVariables.PlayerVariables())).thirst_bar_overlay < 240) {
			{
				double _setval = 0;
				entity.getCapability(QuataBexModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
					capability.thirstbarsaturation = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		if (QuataBexModVariables.WorldVariables.get(world).water_inflicts_poison == true) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 120, 1));
		}
	}

}
