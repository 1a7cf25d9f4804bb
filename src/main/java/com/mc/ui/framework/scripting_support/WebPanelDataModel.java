/*
 * Parses an HTML page into a DOM and indexes its elements, so a web panel can look them up by
 * name, id, tag, visible text or XPath. parseDOM is the entry point. It replaces the document,
 * then rebuilds every collection through clearCollections, fillElementCollections and
 * fillTextCollections. The query methods then read those collections or the document. A
 * TagNameNodeFilter fixed at construction decides which elements go into the name, id, tag and
 * form indexes and which XPath results are returned. The text index is built from every node that
 * TextNodeFilter accepts. Before a successful parse, the collections are empty and lookups based
 * on them return empty results.
 */
package com.mc.ui.framework.scripting_support;

import com.mc.common.Log;
import com.mc.common.XMLUtil;
import com.mc.util.html.HtmlUtil;
import com.mc.util.xml.visitor.SimpleNodeVisitor;
import com.mc.util.xml.visitor.TagNameNodeFilter;
import com.mc.util.xml.visitor.TextNodeFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.lang.StringEscapeUtils;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WebPanelDataModel {

  private static final String ROOT_NODE = "html";
  private String domString;
  private org.w3c.dom.Document document;
  private Map<String,List<Element>> nameElementList;
  private Map<String,Element> idElementList;
  private Map<String,List<Element>> tagElementList;
  private List<Element> allElements;
  private List<Element> filteredElements;
  private List<Element> formElements;
  private List<String> nodeNames;
  private List<String>  nodeIDs;
  private Map<String, List<Element> > textElements;
  private TagNameNodeFilter tagNameNodeFilter;
  private XPathFactory factory;
  private XPath xPath;
  private String receivedXPath;
  private Element m_selectedElement;

  public static WebPanelDataModel createWebFormModel()
  {
    // Only form tags pass the filter.
    return new WebPanelDataModel(new TagNameNodeFilter(new String[]{"form"}));
  }
  
  public static WebPanelDataModel createWebClickModel()
  {
	// Only a, button, img, input and select tags pass this filter.
	final TagNameNodeFilter filter = new TagNameNodeFilter(new String[]{"a", "button", "img", "input", "select"});  
    return new WebPanelDataModel(filter );
  }
  

  /** Create a model using an iframe and canvas tag filter.
   * @return Model for element tree
   */
  public static WebPanelDataModel createWebElementModel()
  {
    return new WebPanelDataModel (new TagNameNodeFilter (new String[]{"iframe", "canvas"}, false));
  }

  public WebPanelDataModel(TagNameNodeFilter tagNameNodeFilter)
  {
    this.tagNameNodeFilter = tagNameNodeFilter;
    // Collections are created empty here, so the getters never return null, even before parseDOM.
    initModel();
  }

  public String getCSSXPath()
  {
	 return receivedXPath;
  }

	public void setCSSXPath( String xpath)
	{
		receivedXPath = xpath;
	}

  public String toXMLString(ArrayList<Element> elements) 
  {
    try {
      // Serializes the given elements under an "elements" root, then escapes the result so markup
      // characters such as < become entities. Any failure is logged and yields an empty string.
      String xmlString = XMLUtil.toXMLString(elements, "elements");
      return StringEscapeUtils.escapeXml(xmlString);
    } catch (Exception e) 
    {
    	Log.error(e);
    	return "";
    }
  }
  
  public String toXMLString() {
    // Without a parsed document there is nothing to serialize, so an empty string comes back
    // instead of an error.
    if (document == null || document.getDocumentElement() == null) {
      return "";
    }
    try {
      return XMLUtil.toString(document.getDocumentElement());
    } catch (Exception e) {
    	Log.error(e);
    }
    return "";
  }

  public Document getDocument() {
    return document;
  }

  public void setDocument(Document document) {
    this.document = document;
  }

  public boolean filterElement(Element e) {
    return tagNameNodeFilter.accept(e);
  }


  public void parseDOM(String domString) throws SAXException, IOException
  {
    // A null string leaves the previous document and all indexes untouched.
    if (domString == null) {
      return;
    }

    this.domString = domString;
    // Reset first so that a failed parse leaves document null. The fill methods then return early,
    // and every index stays empty instead of describing the previous page.
    document = null;
    try {
      document = com.mc.util.html.HtmlUtil.parseHtml(domString);
      document.normalize();
    } catch (Exception e) {
    	Log.error(e);
    }
    catch(Throwable e){
    	e.printStackTrace(); 
    }
    // clearCollections swaps in new collection objects. Lists and maps handed out by getters
    // before this call keep the old page's contents.
    clearCollections();
    fillElementCollections();
    fillTextCollections();
    
  }

  private void initModel() 
  {
    allElements = new ArrayList<Element>();
    nameElementList = new HashMap<String, List<Element>>();
    idElementList = new HashMap<String, Element>();
    tagElementList = new HashMap<String, List<Element>>();
    filteredElements = new ArrayList<Element>();
    formElements = new ArrayList<Element>();
    nodeNames = new ArrayList<String>();
    nodeIDs = new ArrayList<String>();
    textElements = new LinkedHashMap<String, List<Element> >();
  }


  public void clearCollections() {
    initModel();
  }


  private HashSet<Element> ignoredList = new HashSet<Element>();
  
  private void fillElementCollections() {
    if (document == null) {
      return;
    }
    // A fresh ignore set for each page, because the marks refer to nodes of the previous document.
    ignoredList = new HashSet<Element>();
    fillElementDetails(document.getDocumentElement());
    
   
  }

  private void fillElementDetails(Element root) {
    // Every visited element is recorded here. Only elements that pass the tag filter go into the
    // name, id, tag and form indexes.
    allElements.add(root);
    if (filterElement(root)) {
      filteredElements.add(root);
      String tagName = com.mc.util.html.HtmlUtil.getTagName(root);
      // DOM getAttribute gives an empty string for a missing attribute, so the length checks below
      // skip absent names and ids.
      String name = root.getAttribute("name");
      String id = root.getAttribute("id");
      List<Element> nameElements;
      if (name != null && name.length() > 0) {
        // nodeNames keeps duplicates, one entry per element, while nameElementList groups the
        // elements that share a name.
        nodeNames.add(name);
        if ((nameElements = nameElementList.get(name)) == null) {
          nameElements = new ArrayList<Element>();
          nameElementList.put(name, nameElements);
        }
        nameElements.add(root);
        nameElementList.put(name, nameElements);
      }
      if (id != null && id.length() > 0) {
        // For a repeated id, nodeIDs lists it once per element, but idElementList keeps only the
        // last element seen.
        nodeIDs.add(id);
        idElementList.put(id, root);
      }
      if (tagName.length() > 0) {
        List<Element> tagElements;
        if ((tagElements = tagElementList.get(tagName)) == null) {
          tagElements = new ArrayList<Element>();
          tagElementList.put(tagName, tagElements);
        }
        tagElements.add(root);
      }

      // isFormTag decides membership here, whichever tag filter the model was built with.
      if (com.mc.util.html.HtmlUtil.isFormTag(root)) {
        formElements.add(root);
      }
    }
   
    NodeList childNodes = root.getChildNodes();
    
    // an <a> element duplicated inside a following <label> sibling is marked to be ignored
    specialHandleForLabel(root);
    
    // Children marked in ignoredList are skipped together with their whole subtree. The marks were
    // set earlier, when a preceding <a> sibling of this element was visited, since that sibling is
    // reached first in document order.
    for (int i = 0; i < childNodes.getLength(); i++) {
      Node childNode = childNodes.item(i);
      if (com.mc.util.html.HtmlUtil.isElement(childNode)) {
        if (!ignoredList.contains(childNode))
          fillElementDetails((Element) childNode);
      }
    }
  }

  // if root is an <a> and a following <label> sibling contains an <a> with the same attributes, ignore that duplicate
  private void specialHandleForLabel(Element root) {
    // Only an <a> element starts the scan, which walks at most 1000 following siblings looking for
    // <label> elements.
    if (com.mc.util.html.HtmlUtil.isTag(root, "a")) {
      Node siblingNode = root.getNextSibling();
      int count = 0;
      while (siblingNode != null && count < 1000) {
        count++;

        if (com.mc.util.html.HtmlUtil.isElement(siblingNode) && com.mc.util.html.HtmlUtil.isTag(siblingNode, "label")) {
          for (int i = 0; i < siblingNode.getChildNodes().getLength(); i++) {
            Node childNode = siblingNode.getChildNodes().item(i);
            if (com.mc.util.html.HtmlUtil.isElement(childNode) && com.mc.util.html.HtmlUtil.isTag(childNode, "a")) {
              Element aNode = (Element) childNode;
              boolean sameANode = false; 
              // The loop stops at the first attribute of the inner <a> that the outer <a> lacks or
              // holds with a different value. So sameANode ends true only when every attribute
              // matches, and an inner <a> with no attributes is never ignored. Example: outer <a
              // href=x id=y> matches inner <a href=x>, but not inner <a href=z>.
              for (int ii = 0; ii < aNode.getAttributes().getLength(); ii++) {
                Node attrNode = aNode.getAttributes().item(ii);
                if (sameANode = compareWithParent(attrNode, root)) {
                  continue;
                }
                else break;
              }

              if (sameANode) {
                ignoredList.add((Element) childNode);
                continue;
              }
            }
          }
        }
        siblingNode = siblingNode.getNextSibling();
      }
    }
  }

 
  private boolean compareWithParent(Node attrNode, Element parentElement) {
    // True only when parentElement has an attribute of the same name with an equal value.
    if (!(parentElement.getAttributeNode(((Attr) attrNode).getName()) != null && parentElement.getAttributeNode(((Attr) attrNode).getName()).getValue().equals(((Attr) attrNode).getValue()))) {
      return false;
    }
    return true;
  }

  protected void fillTextCollections() {
    if (document == null) {
      return;
    }
    ArrayList<Node> textNodes = new ArrayList<Node>(100);
    // Collects every node that TextNodeFilter accepts below the root element.
    new SimpleNodeVisitor(new TextNodeFilter(), textNodes).visit(document.getDocumentElement());
    for (Node textNode : textNodes) {
      String textContent = textNode.getTextContent();
      // Texts are keyed by exact content, so identical text in several places maps to one list
      // holding each parent. The LinkedHashMap keeps the keys in first-seen order for
      // getFoundTextContent.
      List<Element> elements = textElements.get(textContent);
      if (elements != null) {
        elements.add((Element)textNode.getParentNode());
      }
      else {
        elements = new ArrayList<Element>();
        elements.add((Element)textNode.getParentNode());
        textElements.put(textContent, elements);
      }
    }
  }


  public List<String> getAllAttributeValues(List<Element> allElements, String attribute) {
    ArrayList<String> attributeValues = new ArrayList<String>();
    String val;
    // Returns the distinct values of the attribute in first-seen order. A null list, or a null or
    // empty attribute name, yields an empty list.
    if (allElements == null || attribute == null || attribute.isEmpty()) {
      return attributeValues;
    }
    for (Element element : allElements) {
      val = element.getAttribute(attribute);
      if (!attributeValues.contains(val) && val != null) {
        attributeValues.add(val);
      }
    }
    return attributeValues;
  }

  public List<String> getAllAttributes(List<Element> allElements) {
    ArrayList<String> attributeList = new ArrayList<String>();
    Node node;
    for (Element element : allElements) {
      for(int i = 0; i < element.getAttributes().getLength(); i++) {
        node = element.getAttributes().item(i);
        // Attributes whose local name is null are skipped; the names come back distinct and in
        // first-seen order.
        if (!attributeList.contains(node.getLocalName()) && node.getLocalName() != null) {
          attributeList.add(node.getLocalName());
        }
      }
    }
    return attributeList;
  }

  public List<Element> getAllElements() {
    // Returns only the elements that passed the tag filter, not allElements.
    return filteredElements;
  }
  
  public List<Element> getFormElements() {
    return formElements;
  }
  

  public String[] getAllNodeNamesArray() {
    if (nodeNames != null && nodeNames.size() > 0) {
      // The result is a separate array, so writing into it does not change nodeNames.
      String[] nodeNameArray = new String[nodeNames.size()];
      return nodeNames.toArray(nodeNameArray);
    }
    return new String[]{};
  }

  public String[] getAllNodeIdsArray() { 
    if (nodeIDs.size() > 0) {
      String[] nodeIDArray = new String[nodeIDs.size()];
      return nodeIDs.toArray(nodeIDArray);
    } 
    return new String[]{};
  }

  public String[] getFoundTextContent() {
    if (textElements != null && textElements.keySet().size() > 0) {
      String[] allTextElements = new String[textElements.keySet().size()];
      return textElements.keySet().toArray(allTextElements);
    }
    return new String[]{};
  }

  public Map<String,List<Element>> getTagElementListMap() {
    return tagElementList;
  }

  public Map<String,List<Element>> getNameElementListMap() {
    return nameElementList;
  }

  private Map<String,Element> getIDElementListMap() {
    return idElementList;
  }

  public Map<String,List<Element>> getTextElementListMap() {
    return textElements;
  }


  public Element getElementByID(String id) {
    // Null when no element that passed the filter carried this id.
    return idElementList.get(id);
  }


  public List<String> getAttributeValuesForNamedElement(String name, String attribute) {
    return getAllAttributeValues(nameElementList.get(name), attribute);
  }

  public List<String> getAttributeValuesForElementWithID(String id, String attribute) {
    String attrValue;
    List<String> attributeValues = new ArrayList<String>();
    Map<String,Element> idElementList = getIDElementListMap();
    Element element = idElementList.get(id);
    // Yields at most one value; an unknown id gives an empty list.
    attrValue = element != null ? element.getAttribute(attribute) : null;
    if (attrValue != null && !attributeValues.contains(attrValue)) {
      attributeValues.add(attrValue);
    }
    return attributeValues;
   }

  public List<String> getAttributeValuesForElementWithText(String text, String attribute) {
    ArrayList<String> attributeValues = new ArrayList<String>();
    for (String textOnPage: textElements.keySet()) {
      // Case-insensitive substring match against each distinct page text; for example, the search
      // "log" matches the text "Log in". Values are deduplicated within each text but not across
      // texts, so two matching texts can add the same value twice.
      if (textOnPage.toLowerCase().contains(text.toLowerCase())) {
        attributeValues.addAll(getAllAttributeValues(textElements.get(textOnPage), attribute));
      }
    } return attributeValues;
  }

  public List<Element> getElementsWithTagAttributeValue(String tag, String attributeName, String attributeValue) {
    ArrayList<Element> elements = new ArrayList<Element>();
    // Keys come from HtmlUtil.getTagName, so tag must be in the same form to match.
    if (!tagElementList.containsKey(tag)) {
      return elements;
    }
    for (Element element : tagElementList.get(tag)) {
      if (com.mc.util.html.HtmlUtil.hasAttribute(element, attributeName, attributeValue)) elements.add(element);
    }
    return elements;
  }


  public List<String> getAttributeValuesForElementWithTag(String tag, String attribute) {
    return getAllAttributeValues(tagElementList.get(tag), attribute);
  }
  
  public List<Element> evaluateXPathExpression(String selectorValue) {
    return evaluateXPathExpression(selectorValue, null);
  }
  

  @SuppressWarnings("all")
  public List<Element> evaluateXPathExpression(String selectorValue, String attribute) {
    ArrayList<Element> elements = new ArrayList<Element>();
    Element element;
    // The XPath engine is created on first use and reused afterwards.
    if ( factory == null) {
      factory = XPathFactory.newInstance();
      xPath =  factory.newXPath();
    }
    if (document == null) {
      return elements;
    }
    try {
      XPathExpression expr = xPath.compile(selectorValue);
      NodeList nodes = (NodeList) expr.evaluate(document, XPathConstants.NODESET);
      for (int i=0; i<nodes.getLength(); i++) {
        // Only Element results that pass the tag filter count. With attribute null every such
        // element is kept; otherwise only elements carrying that attribute are kept, and an empty
        // attribute name keeps none. Example: "//a" with "href" keeps <a href=...> but not <a
        // name=...>.
        if(nodes.item(i) instanceof Element && filterElement((Element) nodes.item(i))) {
          element = (Element) nodes.item(i);
          if (!filterElement(element)) {
            continue;
          }
          if (attribute == null || (!attribute.isEmpty() && element.hasAttribute(attribute))) {
            elements.add(element);
          }
        }

      }
    } catch (Exception e) {
    }
    return elements;

  }
  
  
  public List<String> getAttributeList(String tag) {
    ArrayList<String> attributeList = new ArrayList<String>();
    Map<String,List<Element>> tagElementList = getTagElementListMap();
    if (tag != null && !tag.isEmpty() && tagElementList.containsKey(tag)) {
      return getAllAttributes(tagElementList.get(tag));
    }
    return attributeList;
  }

  public List<Element> findElementsContainingText(String text) {
    ArrayList<Element> elementsToShow = new ArrayList<Element>();
    if (text != null && !text.isEmpty()) {
      for (String textOnPage: textElements.keySet()) {
        // Unlike getAttributeValuesForElementWithText, this substring match is case-sensitive.
        // Null or empty text returns an empty list.
        if (textOnPage.indexOf(text) >= 0) {
          elementsToShow.addAll(textElements.get(textOnPage));
        }
      }
    } else return elementsToShow;
    return elementsToShow;
  }


  public List<String>getAttributeListByText(String text) {
    List<String> attributeList = new ArrayList<String>();
    if (text != null && !text.isEmpty()) {
      for(String textOnPage: textElements.keySet()) {
        // Each matching text replaces attributeList, so only the last matching text in key order
        // decides the result.
        if (textOnPage.toLowerCase().contains(text.toLowerCase())) {
          attributeList = getAllAttributes(textElements.get(textOnPage));
        }                                
      }
    }

    return attributeList;
  }


  public List<String> getAttributeListByName(String name) {
    List<String> attributeList = new ArrayList<String>();
    if (name != null && !name.isEmpty() && nameElementList.containsKey(name)) {
      attributeList = getAllAttributes(nameElementList.get(name));
    }
    return attributeList;

  }

  public List<String> getAttributeListByID(String id) {
    Element element;
    Node node;
    ArrayList<String> attributeList = new ArrayList<String>();
    Map<String,Element> idElementList = getIDElementListMap();
    if(id != null && !id.isEmpty() && idElementList.containsKey(id)) {
      element = idElementList.get(id);
      for (int i = 0; i<element.getAttributes().getLength(); i++) {
        node = element.getAttributes().item(i);
        // Lists the distinct attribute names of the element with this id, leaving out id itself.
        if (!attributeList.contains(node.getLocalName()) && node.getLocalName() != null && !node.getLocalName().equals("id")) {
          attributeList.add(node.getLocalName());
        }
      }
    }
    return attributeList;
  }

  public void domAvailable(String dom) {
  }

  public void xpathAvailable(String xpath) {
  }
  
  public Element getSelectedElement() {
	    return m_selectedElement;
  }

public void setSelectedElement(Element selectedElement) {
	m_selectedElement = selectedElement;
}
}
