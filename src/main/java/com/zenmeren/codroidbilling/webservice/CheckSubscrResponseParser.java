/*
 * Turns the server's XML reply to a subscription check into a CheckSubscrResponse bound to the
 * caller's Inventory. parseResponse creates the response and hands it to parse. parse registers
 * Android SAX listeners: the root result element sets the ok flag and error text, and each
 * subscription child writes the renewal flag and paid-from and paid-until dates onto the matching
 * purchase. Any failure makes parseResponse return null instead of throwing.
 */
package com.zenmeren.codroidbilling.webservice;

import android.sax.Element;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.zenmeren.codroidbilling.util.Inventory;
import com.zenmeren.codroidbilling.util.Purchase;
import com.zenmeren.commons.webservice.BaseServiceHandler;

import java.util.Date;

import org.xml.sax.Attributes;

public class CheckSubscrResponseParser extends BaseServiceHandler {
	
	public CheckSubscrResponse parseResponse(String response, Inventory inv) {
		
		CheckSubscrResponse result = null;
		
		try {
			
			// creo el objeto para devolver los datos
			result = new CheckSubscrResponse();
			// The inventory is attached before parsing, so it is in place when the subscription
			// listeners call out.getPurchase.
			result.setInventory(inv);
			
			response.replaceAll("&", "&amp;");

			// parsear la respuesta
			parse(response, result);
			
		} catch (Exception ex) {
			// Null is the failure signal; CheckSubscrThread reports it to its listener as an
			// error.
			result = null;
			ex.printStackTrace();
		}
		
		return result;
	}

	public void parse(String response, final CheckSubscrResponse out) {
		
		// Starts false, so a reply whose result element has no code attribute counts as failed.
		out.setOk(false);
		
//	    <result code="SUCCESS" hash="hash">
//	    	<subscription sku="del01_fromInAppBillingAPIv3" autoRenewing="false" initiationTimestampMsec="1365085363953" validUntilTimestampMsec="1365086663953"></subscription>
//	    	<subscription sku="del02_fromInAppBillingAPIv3" autoRenewing="false" initiationTimestampMsec="1365085363953" validUntilTimestampMsec="1365086663953"></subscription>
//	    </result> 
		
		// Elements
		RootElement resultTag = new RootElement("result");

		// result
		resultTag.setStartElementListener(new StartElementListener() {
			@Override
			public void start(Attributes attributes) {
				
				// Attribute names are matched ignoring case. A code of "SUCCESS" in any case sets
				// ok to true, and any other value sets it to false. A message attribute becomes
				// the error text.
				for (int i = 0; i < attributes.getLength(); i++) {
					String key = attributes.getQName(i); 
					if (key.equalsIgnoreCase("code")) {
						String value = attributes.getValue(i);
						out.setOk(value.equalsIgnoreCase("SUCCESS"));
					} else if (key.equalsIgnoreCase("message")) {
						String value = attributes.getValue(i);
						out.setError(value);
					}
				}
			}
		});
	    // Only subscription elements directly under result are matched.
	    Element subscription = resultTag.getChild("subscription");
	    subscription.setStartElementListener(new StartElementListener() {

			@Override
			public void start(Attributes att) {
				String sku = att.getValue("sku");
				// A missing value, or any value other than "true" in any case, gives false.
				boolean autoRenewing = "true".equalsIgnoreCase(att.getValue("autoRenewing"));
				Date pagadoDesde;
				Date pagadoHasta;
				try {
					// Both values are epoch milliseconds; for example, 1365085363953 becomes the
					// Date of that instant. If either value is missing or not numeric, parseLong
					// throws and the element is skipped, leaving its purchase untouched.
					long pagadoDesdeLong = Long.parseLong(att.getValue("initiationTimestampMsec"));
					long pagadoHastaLong = Long.parseLong(att.getValue("validUntilTimestampMsec"));
					pagadoDesde = new Date();
					pagadoDesde.setTime(pagadoDesdeLong);
					pagadoHasta = new Date();
					pagadoHasta.setTime(pagadoHastaLong);
				} catch (NumberFormatException ex) {
					return;
				}
				
				Purchase sub = out.getPurchase(sku);
				sub.setAutoRenewing(autoRenewing);
				sub.setPagadoDesde(pagadoDesde);
				sub.setPagadoHasta(pagadoHasta);
			}
	    });
	    
	    // parsear
	    try {
	    	// Parser errors are wrapped unchecked, so the catch in parseResponse turns them into a
	    	// null result.
	    	Xml.parse(response, resultTag.getContentHandler());
	    } catch (Exception ex) {
	    	throw new RuntimeException(ex);
	    }
	}

}
