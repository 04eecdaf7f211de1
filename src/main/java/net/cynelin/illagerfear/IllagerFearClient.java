package net.cynelin.illagerfear;

import net.fabricmc.api.ClientModInitializer;

/**
 * Has no client-side setup; all voice logic runs on the server.
 */
public class IllagerFearClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// This entrypoint is suitable for setting up client-specific logic, such as rendering.
	}
}
