/*
 * SAX callback that passes the text of Src, Link, Error and Id elements, in either capitalised or
 * lower-case spelling, to AdFeed.addEntry. It uses AdFeed's boolean flags as one-shot markers
 * between startElement and characters. All four element kinds feed the same pair of vectors, in
 * document order.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

final class AdFeedHandler extends DefaultHandler  {

    private AdFeed adFeed;

    AdFeedHandler(AdFeed adFeed)
	{
		this.adFeed = adFeed;
	}

    public final void startElement(String namespaceURI, String localName, String qName, Attributes atts)
	{
		// qName is compared exactly, so spellings such as "SRC" are ignored. There is no end-tag
		// handling: a flag is cleared only when text arrives, so an empty element leaves its flag
		// set for the next text.
		if (qName.equals("Src") | qName.equals("src"))// Src Or src
		{
			adFeed.inSrc = true;
		}
		else if (qName.equals("Link") | qName.equals("link"))// Link Or link
		{
			adFeed.inLink = true;
		}

		else if (qName.equals("Error") | qName.equals("error"))// Error Or error
		{
			adFeed.inError = true;
		}
		 else if (qName.equals("Id") | qName.equals("id")) {
		 adFeed.inId = true;
		 }


	}//startElement

	public final void characters(char[] ch, int start, int length)
	{

		// The first set flag, checked in the order Src, Link, Error, Id, takes the text and is
		// cleared. SAX may split one element's text over several calls; only the first piece is
		// stored.
		if (adFeed.inSrc) {
			String msg = new String(ch, start, length);
		  AdFeed.addEntry ( adFeed ,msg );
		  adFeed.inSrc = false;
		}

		else if (adFeed.inLink) {
			String msg = new String(ch, start, length);
		  AdFeed.addEntry ( adFeed ,msg );
		  adFeed.inLink=false;
		}

		 else if (adFeed.inError) {
			String msg = new String(ch, start, length);
		  AdFeed.addEntry ( adFeed ,msg );
		    adFeed.inError=false;
		 }

		 else if (adFeed.inId) {
		 String msg = new String(ch, start, length);
		  AdFeed.addEntry ( adFeed ,msg );
		 adFeed.inId=false;
		 }

	}//characters
} // Handler
