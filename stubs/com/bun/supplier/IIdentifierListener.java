// Stand-in for the MSA device-id SDK's callback.
package com.bun.supplier;

public interface IIdentifierListener {
	void OnSupport(boolean isSupport, IdSupplier idSupplier);
}
