/*
 * Builds the XML body of a subscription check from an app package and an Inventory. getXML writes
 * a UTF-8 request element with a package attribute, plus one subscription child holding sku and
 * token for each purchase of type "subs". The inventory must be set before getXML is called, since
 * it is read there without a null check.
 */
package com.zenmeren.codroidbilling.webservice;

import com.zenmeren.codroidbilling.util.Inventory;
import com.zenmeren.codroidbilling.util.Purchase;
import com.zenmeren.commons.webservice.BaseServiceRequest;
import com.zenmeren.commons.xml.SimpleXMLSerializer;

import java.io.StringWriter;
import java.util.List;

public class CheckSubscrRequest extends BaseServiceRequest {

	private String appPackage;
	private Inventory inventory;

	public String getAppPackage() {
		return appPackage;
	}
	public void setAppPackage(String appPackage) {
		this.appPackage = appPackage;
	}

	public Inventory getInventory() {
		return inventory;
	}
	public void setInventory(Inventory inventory) {
		this.inventory = inventory;
	}

	/**
	 * Genera un XML con el siguiente formato:
	 * 
	 * 	<request package='...' >
	 * 		<subscription sku='...' token='...' />
	 *      <subscription sku='...' token='...' />
	 * 	</request>
	 **/
	public String getXML() {
		StringWriter sw = new StringWriter();
		SimpleXMLSerializer serializer = new SimpleXMLSerializer(sw);
		// The writer is only read after endDocument, so toString returns the finished document.
		serializer.startDocument("UTF-8");

		serializer.startNode("request");
		serializer.addAttribute("package", getAppPackage());

		// Only purchases of type "subs" are sent. An empty list still yields a request element
		// that carries just the package attribute.
		List<Purchase> subs = inventory.getAllPurchases("subs");
		for(Purchase itemSub : subs) {
			serializer.startNode("subscription");
			serializer.addAttribute("sku", itemSub.getSku());
			serializer.addAttribute("token", itemSub.getToken());
			serializer.closeNode();
		}

		serializer.closeNode();	// cierro request
		serializer.endDocument();

		return sw.toString();
	}

}
