/*
 * Prints the fixed year, week and revision as a zero-padded version string, here 15.43.005.
 */
package com.obvovia.Mecha;

public class GetVersionCode {

	public static void main(String[] args) {
		final int versionYear = 15;
		final int versionWeek = 43;
		final int revID = 5;
		System.out.println( String.format("%02d.%02d.%03d", 
				versionYear, versionWeek, revID ));

	}

}
