package net.cynelin.illagerfear;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IllagerFear implements ModInitializer {
	public static final String MOD_ID = "illagerfear";
	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	@Override
	public void onInitialize() {
		// Touching IllagerSounds runs its static initializers, registering every sound during
		// init.
		IllagerSounds.registerSounds();
		// Voice logic runs at the start of each server tick.
		ServerTickEvents.START_SERVER_TICK.register(server -> {
			FearVoiceRegistry.onServerTick(server);
		});
		LOGGER.info("IllagerFear has been initialized!");
	}
}
