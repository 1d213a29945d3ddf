/*
 * Holds one <source> element; its text content becomes path.
 */
package de.pelviren.coverageconverter.cobertura

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlText

data class SourceDto(
		@JacksonXmlText
		val path: String
)
