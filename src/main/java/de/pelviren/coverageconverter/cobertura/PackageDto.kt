/*
 * Maps one Cobertura <package> element: name, rates and complexity are attributes, and its classes
 * are <class> children under one <classes> wrapper.
 */
package de.pelviren.coverageconverter.cobertura

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * complexity is a whole-number Long, unlike the fractional Double rates; classes may be null.
 */
data class PackageDto(
		@JacksonXmlProperty(isAttribute = true, localName = "name")
		val name: String,
		@JacksonXmlProperty(isAttribute = true, localName = "line-rate")
		val lineRate: Double,
		@JacksonXmlProperty(isAttribute = true, localName = "branch-rate")
		val branchRate: Double,
		@JacksonXmlProperty(isAttribute = true, localName = "complexity")
		val complexity: Long,
		@JacksonXmlProperty(isAttribute = false, localName = "class")
		@JacksonXmlElementWrapper(localName = "classes", useWrapping = true)
		val classes: List<ClassDto>?
)
