/*
 * Parses the asset level/computeStart.xml with SAX into a static list of LevelData, adding one
 * entry each time an integer-array element closes. A start tag for onestar, twostar, threestar or
 * time sets a flag, and the next characters callback stores that text in a static field and clears
 * the flag. getInstance must run first, since it stores the Context and creates the list that
 * readData and getLevelData use. Each readData call appends to the list, so a second call adds the
 * entries again.
 */
package com.telmebex.entity;

import android.content.Context;

import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ReadXMLFile {

	private static ArrayList<LevelData> list;
	private static ReadXMLFile instance = null;
	static String onestar;
	static String twostar;
	static String threestar;
	static String time;
	static Context context;

	private ReadXMLFile(Context c) {
		context = c;
		list = new ArrayList<LevelData>();
	}

	public static ReadXMLFile getInstance(Context c) {
		if (instance == null)
			instance = new ReadXMLFile(c);
		return instance;
	}

	public static ArrayList<LevelData> readData() {
		try {
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			SAXParser saxParser = saxParserFactory.newSAXParser();
			DefaultHandler dh = new DefaultHandler() {
				boolean bone = false;
				boolean btwo = false;
				boolean bthree = false;
				boolean bfour = false;

				public void startElement(String uri, String localName,
				        String qName, Attributes attributes)
				        throws SAXException {

					if (qName.equalsIgnoreCase("onestar"))
						bone = true;
					if (qName.equalsIgnoreCase("twostar"))
						btwo = true;
					if (qName.equalsIgnoreCase("threestar"))
						bthree = true;
					if (qName.equalsIgnoreCase("time"))
						bfour = true;
				}

				public void endElement(String uri, String localName,
				        String qName) throws SAXException {
					// Uses the four fields as the latest tags left them, so a tag missing from one
					// integer-array reuses the previous entry's value.
					if (qName.equals("integer-array")) {
						list.add(new LevelData(onestar, twostar, threestar,
						        time));
					}
				}

				public void characters(char[] ch, int start, int length)
				        throws SAXException {
					if (bone) {
						onestar = new String(ch, start, length);
						bone = false;
					}
					if (btwo) {
						twostar = new String(ch, start, length);
						btwo = false;
					}
					if (bthree) {
						threestar = new String(ch, start, length);
						bthree = false;
					}
					if (bfour) {
						time = new String(ch, start, length);
						bfour = false;
					}
				}
			};
			saxParser.parse(
			        context.getAssets().open("level/computeStart.xml"), dh);
			return list;
		}
		catch (Exception e) {
			e.printStackTrace();
			// On any failure the stack trace is printed and null is returned, while entries parsed
			// before the failure stay in the list.
			return null;
		}
	}

	public static void print() {
	}

	/**
	 * The index is zero-based, in the order integer-array elements appear in the file.
	 */
	public static LevelData getLevelData(int level)
	{
		return list.get(level);
	}
}
