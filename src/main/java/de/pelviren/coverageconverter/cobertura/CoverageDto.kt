package de.pelviren.coverageconverter.cobertura

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement

/**
 * The root coverage element. Sources and packages sit inside their sources and packages wrappers,
 * and each list is nullable when that wrapper is absent.
 */
@JacksonXmlRootElement(localName = "coverage")
data class CoverageDto(
		@JacksonXmlProperty(isAttribute = true, localName = "line-rate")
		val lineRate: Double,
		@JacksonXmlProperty(isAttribute = true, localName = "branch-rate")
		val branchRate: Double,
		@JacksonXmlProperty(isAttribute = true, localName = "lines-covered")
		val linesCovered: Long,
		@JacksonXmlProperty(isAttribute = true, localName = "lines-valid")
		val linesValid: Long,
		@JacksonXmlProperty(isAttribute = true, localName = "branches-covered")
		val branchesCovered: Long,
		@JacksonXmlProperty(isAttribute = true, localName = "branches-valid")
		val branchesValid: Long,
		@JacksonXmlProperty(isAttribute = true, localName = "complexity")
		val complexity: Long,
		@JacksonXmlProperty(isAttribute = true, localName = "timestamp")
		val timestamp: Long,
		@JacksonXmlProperty(isAttribute = false, localName = "source")
		@JacksonXmlElementWrapper(localName = "sources", useWrapping = true)
		val sources: List<SourceDto>?,
		@JacksonXmlProperty(isAttribute = false, localName = "package")
		@JacksonXmlElementWrapper(localName = "packages", useWrapping = true)
		val packages: List<PackageDto>?
)
