// Stand-in for the host game SDK's configuration: the game's config.properties on the class path.
package com.quicksdk.utility;

import java.io.InputStream;
import java.util.Properties;

/**
 * Loads config.properties once, on first getInstance; a missing file leaves every key null.
 */
public class AppConfig {
	private static AppConfig instance;
	private final Properties values = new Properties();

	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
			try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("config.properties")) {
				if (in != null) {
					instance.values.load(in);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

	public String getConfigValue(String key) {
		return values.getProperty(key);
	}

	public void addConfigValue(String key, String value) {
		values.setProperty(key, value);
	}

	public int getChannelType() {
		return Integer.parseInt(values.getProperty("channel_type", "0"));
	}
}
