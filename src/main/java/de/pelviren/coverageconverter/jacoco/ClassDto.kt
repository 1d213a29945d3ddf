/*
 * Maps one JaCoCo <class> element: name and optional sourcefilename are attributes, and the
 * <method> and <counter> children repeat directly under it with no wrapper element, since wrapping
 * is off.
 */
package de.pelviren.coverageconverter.jacoco

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * Both lists are nullable for a class without such children.
 */
data class ClassDto(
		@JacksonXmlProperty(isAttribute = true, localName = "name")
		val name: String,
		@JacksonXmlProperty(isAttribute = true, localName = "sourcefilename")
		val sourceFileName: String?,
		@JacksonXmlProperty(isAttribute = false, localName = "method")
		@JacksonXmlElementWrapper(localName = "method", useWrapping = false)
		val methods: List<MethodDto>?,
		@JacksonXmlProperty(isAttribute = false, localName = "counter")
		@JacksonXmlElementWrapper(localName = "counter", useWrapping = false)
		val counters: List<CounterDto>?
)
