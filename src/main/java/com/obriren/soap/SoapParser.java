/*
 * Singleton that turns ksoap2 responses into output beans: one parser reads the response's text
 * form, the other its named properties.
 */
package com.obriren.soap;

import com.obriren.output.AntiFakeOutputBean;
import com.obriren.output.TrackCodeOutputBean;
import com.obriren.util.LogProxy;
import com.obriren.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class SoapParser {
	static final String Tag = "SoapParser";

	private static SoapParser instance;
	/**
	 * Synchronized, so concurrent first calls create a single instance.
	 */
	public static synchronized SoapParser getInstance(){
		if(instance==null){
			instance = new SoapParser();
		}
		return instance;
	}

	private SoapParser(){}
	
	public TrackCodeOutputBean parseTrackCode(SoapObject soapObj){
		String soapStr = soapObj.toString();
		TrackCodeOutputBean tcob = new TrackCodeOutputBean();
		// Takes the text between the first "{" and the first "}" and splits it on "; "; for
		// "R{Code=1; IsActive=true; }" this yields "Code=1" and "IsActive=true", because trailing
		// empty strings are dropped.
		String temp1[] =  soapStr.substring(
				soapStr.indexOf("{")+1,
				soapStr.indexOf("}")).split("; ");
		Map<String,String> map = new HashMap<String, String>();
		for(String s :temp1){
			// Limit 2 keeps any "=" inside a value; an entry without "=" makes temp2[1] throw.
			String temp2[] = s.split("=", 2);
			map.put(temp2[0], temp2[1]);
			LogProxy.i(Tag,temp2[0]+":"+temp2[1]);
		}	
		tcob.Code =  map.get("Code");
		tcob.EptCode =  map.get("EptCode");
		// A missing key or any value other than "true", ignoring case, gives false.
		tcob.IsActive =  Boolean.parseBoolean( map.get("IsActive"));
		tcob.MATCode =  map.get("MATCode");
		tcob.MATName =  map.get("MATName");
		tcob.PackDate =  map.get("PackDate");
		tcob.ProClass =  map.get("ProClass");
		LogProxy.i(Tag,"tcob.MATName:"+tcob.MATName);
		return tcob;
	}
	
	public AntiFakeOutputBean parseAntiFake(SoapObject obj){
		AntiFakeOutputBean afob = new AntiFakeOutputBean();
				afob.MATCode = obj.getProperty("MATCode").toString();
				// When MATCode equals this marker, every other field stays unset.
				if(afob.MATCode.equals("未找到编码")){
					
				}else{
					afob.MATName = obj.getProperty(
						"MATName").toString();
				afob.BatchCode = obj.getProperty(
						"BatchCode").toString();
				afob.PackDate = obj.getProperty(
						"PackDate").toString();				
				SoapObject CodeRouteCollection=(SoapObject) obj.getProperty("CodeRouteCollection");	
				if(CodeRouteCollection!=null){
					List<AntiFakeOutputBean.CodeRoute> codeRoutes = new ArrayList<AntiFakeOutputBean.CodeRoute>();
					int count = CodeRouteCollection.getPropertyCount();
					SoapObject crobj;
					for(int i = 0;i<count;i++){
						crobj = (SoapObject) CodeRouteCollection
								.getProperty(i);
						// CodeRoute is an inner class, so a new outer instance is needed to create
						// it.
						AntiFakeOutputBean.CodeRoute cr = new AntiFakeOutputBean().new CodeRoute();
						cr.TransDate = TimeUtil.parseYyyyMMddhhmmss(
								crobj.getProperty(
								"TransDate").toString().replace("T"," "));
						cr.SourCode = 
								crobj.getProperty(
								"SourCode").toString();
						// The server property "SourName" fills the SourceName field.
						cr.SourceName = 
								crobj.getProperty(
								"SourName").toString();
						cr.DestCode =
								crobj.getProperty(
								"DestCode").toString();
						cr.DestName = 
								crobj.getProperty(
								"DestName").toString();
						cr.TypeName =
								crobj.getProperty(
								"TypeName").toString();
						cr.OrderCode =
								crobj.getProperty(
								"OrderCode").toString();
						codeRoutes.add(cr);
					}
					afob.codeRoutes = codeRoutes;
				}
				}
		return afob;
	}

}
