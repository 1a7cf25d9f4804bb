/*
 * Parses small HTML pages with a model from createWebClickModel and queries them by id, text
 * content, XPath and attribute names. It also checks that a page the model fails to parse yields
 * no text content and that an unknown id gives an empty list of attribute values.
 */
package com.mc.ui.framework.scripting_support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.w3c.dom.Element;

public class WebPanelDataModelTest
{
    @Test
    public void j58_clickModelIndexesElementsByIdTextAndXPath() throws Exception
    {
        WebPanelDataModel model = WebPanelDataModel.createWebClickModel();
        model.parseDOM("<html><body><a id='x'>Hi</a></body></html>");

        Element link = model.getElementByID("x");
        assertEquals("a", link.getTagName());
        assertEquals("Hi", link.getTextContent());
        assertTrue(Arrays.asList(model.getFoundTextContent()).contains("Hi"));
        assertEquals(Collections.singletonList(link), model.evaluateXPathExpression("//a"));
        assertEquals(Collections.singletonList("id"), model.getAttributeList("a"));
    }

    @Test
    public void j58_pageThatFailsToParseOrAnUnknownIdGivesNoElements() throws Exception
    {
        WebPanelDataModel model = WebPanelDataModel.createWebClickModel();
        // The "xml:" attribute name makes this page fail to parse, and the model is then left with
        // no text content at all.
        model.parseDOM("<html><body><a xml:='1'>Bye</a></body></html>");
        assertEquals(0, model.getFoundTextContent().length);

        // A second parseDOM on the same model replaces the earlier result; looking up an id the
        // page lacks gives an empty list, not null.
        model.parseDOM("<html><body><a id='x'>Hi</a></body></html>");
        assertEquals(Collections.emptyList(), model.getAttributeValuesForElementWithID("y", "href"));
    }
}
