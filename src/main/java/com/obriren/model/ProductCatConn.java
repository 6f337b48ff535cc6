/*
 * Requests the product category list from the productCateList command on SVC_8085 and reports the
 * parsed object reply to the ProductCatCallback as success. Array replies are ignored; errors
 * report false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ProductCatCallback;
import com.obriren.input.ProductCatInputBean;

public class ProductCatConn extends HttpConn{
	ProductCatCallback productCatCallback;
	public void getproductCat(ProductCatInputBean pcib, ProductCatCallback productCatCallback)
	{
		// Stored first, because both hooks read it.
		this.productCatCallback = productCatCallback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.productCateList, jsonPaser.productCatBtoS(pcib));
	}

	@Override
	public void onResponse(JsonElement response) 
	{
		productCatCallback.onProductCat(true, jsonPaser.productCatStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) 
	{
		
	}

	@Override
	public void onError() 
	{
		productCatCallback.onProductCat(false, null);
	}
}
