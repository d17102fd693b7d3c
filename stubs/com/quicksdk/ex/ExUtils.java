// Stand-in for the host game SDK's error printer.
package com.quicksdk.ex;

public class ExUtils {
	public static void printThrowableInfo(Throwable throwable) {
		throwable.printStackTrace();
	}
}
