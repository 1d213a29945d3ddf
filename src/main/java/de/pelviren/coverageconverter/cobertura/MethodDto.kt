/*
 * Maps one Cobertura <method> element: name, signature and both rates are attributes, and line
 * entries are <line> children inside a <lines> wrapper.
 */
package de.pelviren.coverageconverter.cobertura

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * lines is nullable, so callers must handle a method with no line entries.
 */
data class MethodDto(
		@JacksonXmlProperty(isAttribute = true, localName = "name")
		val name: String,
		@JacksonXmlProperty(isAttribute = true, localName = "signature")
		val signature: String,
		@JacksonXmlProperty(isAttribute = true, localName = "line-rate")
		val lineRate: Double,
		@JacksonXmlProperty(isAttribute = true, localName = "branch-rate")
		val branchRate: Double,
		@JacksonXmlProperty(isAttribute = false, localName = "line")
		@JacksonXmlElementWrapper(localName = "lines", useWrapping = true)
		val lines: List<LineDto>?
)
