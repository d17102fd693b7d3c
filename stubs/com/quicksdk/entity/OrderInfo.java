// Stand-in for the host game SDK's order.
package com.quicksdk.entity;

/**
 * Amount starts at 0.0, name null.
 */
public class OrderInfo {
	private double amount;
	private String goodsName;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
}
