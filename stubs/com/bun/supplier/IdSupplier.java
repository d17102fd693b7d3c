// Stand-in for the MSA device-id SDK's id holder.
package com.bun.supplier;

public interface IdSupplier {
	String getOAID();
}
