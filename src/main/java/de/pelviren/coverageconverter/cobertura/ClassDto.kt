package de.pelviren.coverageconverter.cobertura

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Cobertura class entry. Its methods and lines sit inside methods and lines wrappers, and each list
 * is nullable when that wrapper is absent.
 */
data class ClassDto(
		@JacksonXmlProperty(isAttribute = true, localName = "name")
		val name: String,
		@JacksonXmlProperty(isAttribute = true, localName = "filename")
		val filename: String,
		@JacksonXmlProperty(isAttribute = true, localName = "line-rate")
		val lineRate: Double,
		@JacksonXmlProperty(isAttribute = true, localName = "branch-rate")
		val branchRate: Double,
		@JacksonXmlProperty(isAttribute = true, localName = "complexity")
		val complexity: Long,
		@JacksonXmlProperty(isAttribute = false, localName = "method")
		@JacksonXmlElementWrapper(localName = "methods", useWrapping = true)
		val methods: List<MethodDto>?,
		@JacksonXmlProperty(isAttribute = false, localName = "line")
		@JacksonXmlElementWrapper(localName = "lines", useWrapping = true)
		val lines: List<LineDto>?
)
