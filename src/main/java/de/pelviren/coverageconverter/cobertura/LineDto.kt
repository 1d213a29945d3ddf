package de.pelviren.coverageconverter.cobertura

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Cobertura line entry. condition-coverage is only set on branch lines; a null leaves the attribute out.
 */
data class LineDto(
		@JacksonXmlProperty(isAttribute = true, localName = "number")
		val number: Long,
		@JacksonXmlProperty(isAttribute = true, localName = "hits")
		val hits: Long,
		@JacksonXmlProperty(isAttribute = true, localName = "branch")
		val branch: Boolean,
		@JsonInclude(JsonInclude.Include.NON_NULL)
		@JacksonXmlProperty(isAttribute = true, localName = "condition-coverage")
		val conditionCoverage: String?
)
