/*
 * Checks the converter end to end. Each test writes a fixed JaCoCo report to a temporary folder,
 * runs main on it, parses the Cobertura output into a DOM and queries it with XPath. The report
 * nests packages inside groups and puts two classes in one source file. It also lists methods out
 * of line order, gives two methods the same start line, has a class without a source file and uses
 * the default package. The last test runs main in a separate JVM to check the usage message and
 * the failing exit code.
 */
package de.pelviren.coverageconverter

import java.io.File
import java.nio.file.Files
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue
import org.w3c.dom.NodeList

private const val REPORT = """<?xml version="1.0" encoding="UTF-8" standalone="yes"?><!DOCTYPE report PUBLIC "-//JACOCO//DTD Report 1.1//EN" "report.dtd">
<report name="shop">
<sessioninfo id="a" start="1000" dump="2000"/><sessioninfo id="b" start="3000" dump="4000"/>
<group name="app"><group name="core"><package name="com/example/shop">
<class name="com/example/shop/Cart" sourcefilename="Cart.java">
<method name="discounted" desc="(I)I" line="25"><counter type="LINE" missed="1" covered="2"/><counter type="BRANCH" missed="2" covered="2"/></method>
<method name="&lt;init&gt;" desc="()V" line="6"><counter type="LINE" missed="0" covered="2"/></method>
<counter type="LINE" missed="1" covered="4"/><counter type="BRANCH" missed="2" covered="2"/><counter type="COMPLEXITY" missed="1" covered="2"/>
</class>
<class name="com/example/shop/Cart${'$'}Item" sourcefilename="Cart.java">
<method name="price" desc="()I" line="34"><counter type="LINE" missed="0" covered="2"/></method>
<method name="lambda${'$'}price${'$'}0" desc="()I" line="34"/>
<counter type="LINE" missed="0" covered="2"/>
</class>
<class name="com/example/shop/Raw"><method name="twice" desc="(I)I"/></class>
<sourcefile name="Cart.java">
<line nr="6" mi="0" ci="3" mb="0" cb="0"/><line nr="7" mi="0" ci="1" mb="0" cb="0"/><line nr="25" mi="0" ci="5" mb="2" cb="2"/>
<line nr="26" mi="4" ci="0" mb="0" cb="0"/><line nr="28" mi="0" ci="2" mb="0" cb="0"/><line nr="34" mi="0" ci="3" mb="0" cb="0"/>
<line nr="35" mi="0" ci="1" mb="0" cb="0"/>
</sourcefile>
</package></group>
<group name="main"><package name="">
<class name="Main" sourcefilename="Main.java"><method name="main" desc="([Ljava/lang/String;)V" line="3"/></class>
<sourcefile name="Main.java"><line nr="3" mi="0" ci="2" mb="0" cb="0"/></sourcefile>
</package></group></group>
<counter type="LINE" missed="1" covered="7"/><counter type="BRANCH" missed="2" covered="2"/><counter type="COMPLEXITY" missed="1" covered="4"/>
</report>"""

class CoverageConverterTest {
	/**
	 * Each instance of the class gets its own temporary folder, so outputs never mix.
	 */
	private val dir = Files.createTempDirectory("coverageconverter").toFile()

	/**
	 * Because this is lazy, the conversion runs only when a test first queries the output, at most
	 * once per instance; the process test never triggers it.
	 */
	private val cobertura by lazy {
		File(dir, "jacoco.xml").writeText(REPORT)
		// The third argument becomes the only source element.
		main(arrayOf("$dir/jacoco.xml", "$dir/cobertura.xml", "src/main/java"))
		DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(File(dir, "cobertura.xml"))
	}

	private fun values(expression: String): List<String> {
		// For an attribute node, textContent is the attribute's value.
		val nodes = XPathFactory.newInstance().newXPath().evaluate(expression, cobertura, XPathConstants.NODESET) as NodeList
		return (0 until nodes.length).map { nodes.item(it).textContent }
	}

	/**
	 * single throws when the expression matches no node or several, so each call also asserts that
	 * the match is unique.
	 */
	private fun value(expression: String) = values(expression).single()

	@Test
	fun `converts a JaCoCo report to Cobertura through main`() {
		// timestamp is the larger of the two dump times, not a time taken from the clock.
		assertEquals(listOf("0.875", "0.5", "7", "8", "2", "4", "5", "4000"),
			listOf("line-rate", "branch-rate", "lines-covered", "lines-valid", "branches-covered", "branches-valid",
				"complexity", "timestamp").map { value("/coverage/@$it") })
		assertEquals("src/main/java", value("/coverage/sources/source"))
		assertEquals(listOf("com.example.shop", ""), values("/coverage/packages/package/@name"))
		assertEquals(listOf("com.example.shop.Cart", "com.example.shop.Cart\$Item", "com.example.shop.Raw"),
			values("//package[@name='com.example.shop']/classes/class/@name"))
		// Raw has no sourcefilename, so its filename is empty rather than missing.
		assertEquals("", value("//class[@name='com.example.shop.Raw']/@filename"))
	}

	@Test
	fun `shares a source file's lines between the methods of its classes`() {
		val cart = "//class[@name='com.example.shop.Cart']"
		assertEquals("com/example/shop/Cart.java", value("$cart/@filename"))
		// Methods keep report order, not line order.
		assertEquals(listOf("discounted", "<init>"), values("$cart/methods/method/@name"))
		assertEquals(listOf("6", "7"), values("$cart/methods/method[@name='<init>']/lines/line/@number"))
		assertEquals(listOf("25", "26", "28"), values("$cart/methods/method[@name='discounted']/lines/line/@number"))
		assertEquals(listOf("6", "7", "25", "26", "28"), values("$cart/lines/line/@number"))
		// price and its lambda both start at 34; the class still lists 34 and 35 only once.
		assertEquals(listOf("34", "35"), values("//class[@name='com.example.shop.Cart\$Item']/lines/line/@number"))
	}

	@Test
	fun `finds packages inside nested groups, the default package's files without a folder`() {
		// A class in the default package gets no folder prefix.
		assertEquals("Main.java", value("//package[@name='']/classes/class[@name='Main']/@filename"))
		assertEquals(listOf("3"), values("//class[@name='Main']/methods/method/lines/line/@number"))
	}

	@Test
	fun `rates are 1 without a counter, and condition-coverage is on branch lines only`() {
		val item = "//class[@name='com.example.shop.Cart\$Item']"
		// Cart$Item has no BRANCH or COMPLEXITY counter, so its branch rate falls back to 1.0 and
		// its complexity to 0.
		assertEquals(listOf("1.0", "1.0", "0"), listOf("line-rate", "branch-rate", "complexity").map { value("$item/@$it") })
		assertEquals("1.0", value("$item/methods/method[@name='price']/@branch-rate"))
		assertEquals(listOf("0.8", "0.5", "3"),
			listOf("line-rate", "branch-rate", "complexity").map { value("//class[@name='com.example.shop.Cart']/@$it") })
		val lines = "//class[@name='com.example.shop.Cart']/lines/line"
		assertEquals(listOf("1", "true", "50% (2/4)"),
			listOf("hits", "branch", "condition-coverage").map { value("$lines[@number='25']/@$it") })
		assertEquals(listOf("0", "false"), listOf("hits", "branch").map { value("$lines[@number='26']/@$it") })
		assertEquals(listOf("25"), values("//line[@condition-coverage]/@number").distinct())
	}

	@Test
	fun `prints the usage and fails with fewer than two arguments`() {
		// A child JVM is used because exitProcess would otherwise end the test run itself.
		val java = File(System.getProperty("java.home"), "bin/java").path
		val process = ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
			"de.pelviren.coverageconverter.CoverageConverterKt", "$dir/jacoco.xml").start()
		// Only one path is passed, which is below the required two.
		assertTrue(process.errorStream.bufferedReader().readText().startsWith("usage:"))
		assertNotEquals(0, process.waitFor())
	}
}
